package it.eldato.app.dataaccess.repository.address

/**
 * AddressStorageMigration is the entity responsible for migrating the old format of the addresses stored in the localStorage into the new
 * Room-persisted format
 */
interface AddressStorageMigration {

    /** Migrates all the addresses in the old format from the local storage to the new room format */
    suspend fun migrate()
}
