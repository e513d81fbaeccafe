// Stand-in for the New Relic Android agent's marker annotation (the agent is not served by Maven
// Central).
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Instrumented {}
