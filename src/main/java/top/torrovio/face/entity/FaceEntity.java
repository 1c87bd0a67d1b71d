package top.torrovio.face.entity;

/**
 * One registered face as the face list (access/control/face/list) answers it: the person, their
 * relation to the householder, sex, access validity, house and the face photo's URL.
 */
public class FaceEntity {

    private int id;

    private String name;

    private String relationship;

    private String sex;

    private String validityPeriod;

    private String houseName;

    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getSex() {
        return sex;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getUrl() {
        return url;
    }
}
