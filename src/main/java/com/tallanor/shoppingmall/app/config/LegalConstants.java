package com.tallanor.shoppingmall.app.config;

/**
 * Interface fields are implicitly public, static and final constants.
 */
public interface LegalConstants {
    Integer marginLarge = 30;
    Integer marginSmall = 10;
    Integer paddingLarge = 40;
    Integer paddingMedium = 30;
    Integer maxImageSize = 200;
    Integer buttonHeight = 40;
    Integer buttonWidth = 40;
    Integer dividerHeight = 5;
}
