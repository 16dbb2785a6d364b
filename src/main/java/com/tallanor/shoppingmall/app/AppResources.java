/*
 * An empty final class with no fields, methods or constructors.
 */
package com.tallanor.shoppingmall.app;

public final class AppResources {
}
