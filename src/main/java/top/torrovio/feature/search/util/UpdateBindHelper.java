package top.torrovio.feature.search.util;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * Keeps the stored "is_bind" flag (whether the user has a house in the chosen community) in step
 * with the account.
 */
public class UpdateBindHelper {

    private UpdateBindHelper() {
    }

    /**
     * After a logout no house is bound until the next login reports one.
     */
    public static void updateBindHouse() {
        PreferencesManager.putObject("is_bind", false);
    }
}
