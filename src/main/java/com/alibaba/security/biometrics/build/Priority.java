/*
 * Annotation kept at run time that gives a type an integer priority, 0 when not set.
 */
package com.alibaba.security.biometrics.build;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Priority
{
  int priority() default 0;
}
