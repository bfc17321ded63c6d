/*
 * Declares an empty public class with no fields, explicit constructors or methods.
 */
package com.zalmedex.viatv.ott.data;

public class Placeholder {
}
