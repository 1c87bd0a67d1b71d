package top.torrovio.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the screens' view models; a screen with no state of its own uses it as is.
 */
public class BaseViewModel extends ViewModel {
}
