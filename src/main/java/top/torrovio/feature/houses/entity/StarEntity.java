package top.torrovio.feature.houses.entity;

/**
 * One evaluation score level from MyHouseApi.starList. Nothing in the app reads its members yet,
 * so Gson fills none.
 */
public class StarEntity {
}
