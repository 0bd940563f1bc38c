package com.brarefen.common.base;

/**
 * The view model type of the com.prilania screens.
 */
public class BaseViewModel {
}
