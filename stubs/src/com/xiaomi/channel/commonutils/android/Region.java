// Stand-in for Xiaomi push's Region (not served by Maven Central).
package com.xiaomi.channel.commonutils.android;

public enum Region { China, Global, Europe, Russia, India }
