/*
 * Empty view model that takes everything from BaseViewModel and adds nothing.
 */
package top.torrovio.borrow.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class BorrowHomeViewModel extends BaseViewModel
{
}
