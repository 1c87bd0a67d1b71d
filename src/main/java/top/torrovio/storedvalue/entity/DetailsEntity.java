package top.torrovio.storedvalue.entity;

/**
 * One consumption row of a meter (StoredValueApi.getDetailsData): what it was, when, and the amount.
 */
public class DetailsEntity {

    private String title;
    private String ctDate;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getAmount() {
        return amount;
    }
}
