/*
 * AspectJ around-closure whose run calls CameraActivity.openCameraBody with the activity, callback
 * and join point held in state slots 0 to 2, ignoring run's own arguments.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CameraActivityCallInvoker extends AroundClosure {
   public CameraActivityCallInvoker(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      CameraActivity.openCameraBody((BaseActivity)state[0], (CameraActivity.Callback)state[1], (JoinPoint)state[2]);
      return null;
   }
}
