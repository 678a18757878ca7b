package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import e.a.b.a.a_2;

import org.aspectj.lang.JoinPoint;

public class CameraActivityAltInvoker extends a_2 {
   public CameraActivityAltInvoker(Object[] args) {
      super(args);
   }

   /**
    * Runs openCameraAltBody with the captured activity, callback and join point, in that order.
    */
   @Override
   public Object a(Object[] args) {
      Object[] state = this.a;
      CameraActivity.openCameraAltBody((BaseActivity)state[0], (CameraActivity.Callback)state[1], (JoinPoint)state[2]);
      return null;
   }
}
