/*
 * Empty base type that response models such as ProvidersResponse extend.
 */
package com.telvovia.stbemu.httpapi;

public class ApiResponse {
}
