/*
 * Holds one message entry's SlideView in a public field that callers read and assign directly.
 */
package com.tallanor.shoppingmall.app.bean;

import com.tallanor.shoppingmall.app.widget.SlideView;

/**
 * 消息条目
 */
public class MessageItem {
	public SlideView slideView;
}
