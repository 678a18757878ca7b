/*
 * Around advice for DebugLog. It runs the method, and in debug builds logs, under the annotation's
 * tag, the short signature, the arguments and the running time in milliseconds.
 */
package com.mibevik.release.aop;

import android.util.Log;

import com.mibevik.release.other.AppEnvironment;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;

/**
 * DebugLog 的切面：执行方法，调试环境下记录方法名、参数和耗时。
 */
public class DebugLogAspect {

    private static final DebugLogAspect INSTANCE = new DebugLogAspect();

    public static DebugLogAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        if (AppEnvironment.isDebug()) {
            // Integer division truncates, so 2,500,000 ns logs as 2ms. A method that throws is not
            // logged.
            long millis = (System.nanoTime() - start) / 1000000;
            Log.i(debugLog.value(), joinPoint.getSignature().toShortString()
                    + Arrays.toString(joinPoint.getArgs()) + " [" + millis + "ms]");
        }
        return result;
    }
}
