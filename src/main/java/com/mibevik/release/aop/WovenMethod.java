package com.mibevik.release.aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * What ajc weaves into a static method annotated with @DebugLog or @Permission, for the screens
 * whose woven start methods are written out: the join point of each execution, and the around
 * advice that runs the method's closure (the closure's state ends with that join point).
 */
public final class WovenMethod {

    private final Method method;
    private final JoinPoint.StaticPart staticPart;

    public WovenMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            // Looked up once at construction, so a wrong name or parameter list fails here with
            // IllegalStateException and not on the first call.
            method = type.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        // The parameter names are nulls, no exceptions are declared and the line is 0.
        staticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(method.getModifiers(), name,
                type, parameterTypes, new String[parameterTypes.length], new Class[0], method.getReturnType()), 0);
    }

    /** The closure's state: the arguments, then the join point of this execution. */
    public Object[] state(Object... args) {
        // Arguments (a, b) give [a, b, joinPoint]; the join point always goes last.
        Object[] state = Arrays.copyOf(args, args.length + 1);
        // This and target are null, as for a static method.
        state[args.length] = Factory.makeJP(staticPart, null, null, args);
        return state;
    }

    /** Runs the closure through the method's @DebugLog advice. */
    public void debugLog(AroundClosure closure) {
        try {
            DebugLogAspect.aspectOf().aroundJoinPoint(closure.linkClosureAndJoinPoint(65536),
                    method.getAnnotation(DebugLog.class));
        } catch (RuntimeException | Error e) {
            // Unchecked throwables pass through unchanged; checked ones are wrapped because
            // debugLog declares none.
            throw e;
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /** Runs the closure once the method's @Permission permissions are granted. */
    public void permission(AroundClosure closure) {
        // This returns before the method has run whenever permissions still have to be asked.
        PermissionsAspect.aspectOf().aroundJoinPoint(closure.linkClosureAndJoinPoint(65536),
                method.getAnnotation(Permission.class));
    }
}
