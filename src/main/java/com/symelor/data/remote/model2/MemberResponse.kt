package com.symelor.data.remote.model2

// The member models live in com.symelor.data.member.remote.api; callers import them from here.
typealias MemberResponse = com.symelor.data.member.remote.api.MemberResponse
typealias MemberDataResponse = com.symelor.data.member.remote.api.MemberDataResponse
