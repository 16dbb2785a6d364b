package com.tallanor.shoppingmall.app.bean;

/**
 *This class is the base Bean of all
 */
public class BaseBean 
{

	/**
	 * Subclass constructors call this implicitly. It does no setup.
	 */
	public BaseBean()
	{
		//基本的javaBean
	}

}
