/*
 * Fixes the result type to Void for commands that produce no value.
 */
package com.zenvetia.zspark.database;

public abstract class NoRetDbCommand extends DbCommand<Void> {

}
