package com.tallanor.shoppingmall.app.config;

/**
 * The session under the name most callers use: the same static state as UserSession.
 */
public class LegalData extends UserSession {
}
