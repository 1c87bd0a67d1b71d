package top.torrovio.base;

/**
 * Module start-up classes that SmartHomeApplication creates by name and initialises, in order.
 */
public class AppConfig {
    public static final String[] moduleApps = {
        "top.torrovio.face.FaceApp",
        "top.torrovio.borrow.BorrowApp",
        "top.torrovio.canteen.CanteenApp"
    };
}
