package top.torrovio.videomonitor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Shared by the camera list and the player; declares nothing of its own.
 */
public class HomeViewModel extends BaseViewModel
{
}
