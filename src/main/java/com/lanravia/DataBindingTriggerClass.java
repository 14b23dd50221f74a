/*
 * Empty public class with no fields, constructors or methods.
 */
package com.lanravia;

public class DataBindingTriggerClass {
}
