package com.belralor.business.config;

/**
 * The business module's name for the app's environment and hosts: the same static members as
 * {@link app.config3.AppConfig} (URL_DOMAIN_STATIC, BUILD_ENVIRONMENT, hosts).
 */
public class AppConfig extends app.config3.AppConfig {
}
