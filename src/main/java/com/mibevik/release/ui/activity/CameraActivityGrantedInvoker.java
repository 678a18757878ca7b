package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CameraActivityGrantedInvoker extends AroundClosure {
   public CameraActivityGrantedInvoker(Object[] args) {
      super(args);
   }

   /**
    * Runs openCameraGrantedBody with the captured activity, callback and join point, in that order.
    */
   @Override
   public Object run(Object[] args) {
      // The args parameter is ignored. state is the array given to the constructor.
      CameraActivity.openCameraGrantedBody((BaseActivity)state[0], (CameraActivity.Callback)state[1], (JoinPoint)state[2]);
      return null;
   }
}
