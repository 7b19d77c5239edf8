/*
 * Holds an integer id on top of the fields inherited from ApiResponse.
 */
package com.tordeno.android.util;

public class IdResponse extends ApiResponse {
    public int id;
}
