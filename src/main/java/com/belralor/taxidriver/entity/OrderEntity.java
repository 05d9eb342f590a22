/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package com.belralor.taxidriver.entity;

import androidx.lifecycle.ViewModel;

public class OrderEntity extends ViewModel {
}
