/*
 * Adds no state or behaviour of its own to BaseViewModel.
 */
package top.torrovio.accesscontrol.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class VisitorViewModel extends BaseViewModel
{
}
