package top.torrovio.storedvalue.entity;

/**
 * One recharge record of a meter (StoredValueApi.getRecordData), in the same row form as a
 * consumption row.
 */
public class RecordEntity extends DetailsEntity {
}
