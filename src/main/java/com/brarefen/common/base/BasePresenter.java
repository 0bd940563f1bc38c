package com.brarefen.common.base;

/**
 * The presenter type of the com.brarefen screens.
 */
public class BasePresenter {
}
