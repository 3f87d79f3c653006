package com.zaldetec.oromowordbook.Database;

/**
 * A verb row: the English verb as the sentence and its Oromo meaning.
 */
public class DataModelVerb extends DataModel {
}
