package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates by this name. The app module's mapper brings in
 * every module's through collectDependencies. While some modules' sources are still out of the
 * build (README, "Not built yet") that chain can't load, so each module's mapper is named here
 * too: DataBindingUtil loads those that exist the first time it meets a layout it doesn't know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULES = {"smarthomeplus", "mainmodule", "base", "feature", "foundation",
      "accesscontrol", "activity", "borrow", "canteen", "carpass", "communityaround", "face", "fleamarket",
      "housebind", "housekeeper", "housekeeping", "integral", "mall", "message", "neighbor", "praise",
      "propertyinspection", "propertypayment", "rentalandsalescenter", "reportrepair", "setting",
      "storedvalue", "survey", "videomonitor"};

  DataBinderMapperImpl() {
    for (String module : MODULES) {
      addMapper("top.torrovio." + module);
    }
  }
}
