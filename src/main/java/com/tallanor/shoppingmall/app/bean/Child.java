/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.tallanor.shoppingmall.app.bean;

public class Child extends BaseBean 
{
}
