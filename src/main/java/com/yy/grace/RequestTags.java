/*
 * Empty tag container that is passed to the stack's constructor.
 */
package com.yy.grace;

public class RequestTags {
}
