/*
 * Upgrades an older Realm file to the current model through a chain of numbered steps in migrate.
 * Each step is guarded by oldVersion being below its number, so a file runs every step after its
 * own version, in ascending order. For example, a file at version 30 runs steps 31, 32, 33, 34 and
 * 36. Most steps add or remove fields or classes through the dynamic schema. Step 16 also copies
 * data with transform callbacks, which reach the private migrate methods through static forward
 * helpers. Step 22 rewrites stored delivery options through mapDeliveryOption.
 */
package de.selvano.tkchat.storage;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class StorageMigration implements RealmMigration {
    /**
     * Any two StorageMigration instances are equal and share one hash code, since equality depends
     * only on the type and the class holds no state.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        return (other instanceof StorageMigration);

    }

    @Override
    public int hashCode() {
        return StorageMigration.class.hashCode();
    }

    /**
     * Steps must stay in ascending order, because later ones look up classes and fields that
     * earlier ones create. For example, step 4 adds deliveryOption to the request class that step
     * 3 creates, and step 16 reads it.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Unlike every other step, this one runs only for version 0, so a file at version 1 skips
        // it.
        if (oldVersion == 0) {
            RealmObjectSchema chatMessageSchema = schema.get("ChatMessage");
            if (chatMessageSchema != null) {
                chatMessageSchema.addField("sessionSequenceId", int.class);
            }
        }
        // A file below 2 gets the OAuth flag and the ElectronicPrescription class, whose String
        // field "token" is its primary key.
        if (oldVersion < 2) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("isOAuthAuthenticated", boolean.class);
            }

            RealmObjectSchema ePrescriptionSchema = schema.create("ElectronicPrescription");
            if (ePrescriptionSchema != null) {
                ePrescriptionSchema.addField("token", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("key", String.class)
                        .addField("qrCodeBase64", String.class)
                        .addField("createdAt", String.class)
                        .addField("supportingPharmaciesUrl", String.class)
                        .addField("orderOnlineUrl", String.class);
            }
        }
        if (oldVersion < 3) {
            RealmObjectSchema requestSchema = schema.create("PharmacyElectronicPrescriptionRequest");
            if (requestSchema != null) {
                requestSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("ePrescriptionToken", String.class)
                        .addField("createdAt", String.class)
                        .addField("pharmacyName", String.class)
                        .addField("pharmacyCity", String.class)
                        .addField("pharmacyPostalCode", String.class)
                        .addField("pharmacyAddress", String.class)
                        .addField("pharmacyPhone", String.class)
                        .addField("pharmacyEmail", String.class)
                        .addField("sentAt", String.class);
            }
        }
        // Existing requests hold null in the new deliveryOption column. Step 16 treats that null
        // as a plain pharmacy, and step 22 maps it to an empty string.
        if (oldVersion < 4) {
            RealmObjectSchema requestSchema = schema.get("PharmacyElectronicPrescriptionRequest");
            if (requestSchema != null) {
                requestSchema.addField("deliveryOption", String.class);
            }
        }
        if (oldVersion < 5) {
            RealmObjectSchema chatMessageActionSchema = schema.get("ChatMessageAction");
            if (chatMessageActionSchema != null) {
                chatMessageActionSchema.addField("type", String.class);
                chatMessageActionSchema.addField("title", String.class);
            }
        }
        // A file below 6 adds this StorageData field here and loses it again in step 7 within the
        // same run. A file already at version 6 only sees the removal.
        if (oldVersion < 6) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("coronaAcceptedRemoteTreatmentStatementOfParticipation", boolean.class);
            }
            RealmObjectSchema chatMessageActionSchema = schema.get("ChatMessageAction");
            if (chatMessageActionSchema != null) {
                chatMessageActionSchema.addField("subtitle", String.class);
            }
        }
        if (oldVersion < 7) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.removeField("coronaAcceptedRemoteTreatmentStatementOfParticipation");
            }
        }
        // OpeningHourEntry has no primary key. It is read back with schema.get right after
        // creation and used as the element type of two list fields, which are added only when that
        // lookup returns a schema.
        if (oldVersion < 8) {
            RealmObjectSchema openingHourEntrySchema = schema.create("OpeningHourEntry");
            if (openingHourEntrySchema != null) {
                openingHourEntrySchema.addField("weekday", String.class);
                openingHourEntrySchema.addField("from", String.class);
                openingHourEntrySchema.addField("to", String.class);
            }
            RealmObjectSchema pharmacyFavoriteSchema = schema.create("PharmacyFavorite");
            RealmObjectSchema openingHourEntrySchemaVerOne = schema.get("OpeningHourEntry");
            if (pharmacyFavoriteSchema != null) {
                pharmacyFavoriteSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("address", String.class)
                        .addField("postalCode", String.class)
                        .addField("city", String.class)
                        .addField("phone", String.class)
                        .addField("email", String.class);
                if (openingHourEntrySchemaVerOne != null) {
                    pharmacyFavoriteSchema.addRealmListField("openingHours", openingHourEntrySchemaVerOne);
                }
            }
            RealmObjectSchema pharmacyElectronicPrescriptionRequestSchema = schema.get("PharmacyElectronicPrescriptionRequest");
            if (pharmacyElectronicPrescriptionRequestSchema != null) {
                pharmacyElectronicPrescriptionRequestSchema.addField("pharmacyId", String.class);
                if (openingHourEntrySchemaVerOne != null) {
                    pharmacyElectronicPrescriptionRequestSchema.addRealmListField("pharmacyOpeningHours", openingHourEntrySchemaVerOne);
                }
            }
        }
        if (oldVersion < 9) {
            RealmObjectSchema pharmacyWithShippingServiceFavoriteSchema = schema.create("PharmacyWithShippingServiceFavorite");
            if (pharmacyWithShippingServiceFavoriteSchema != null) {
                pharmacyWithShippingServiceFavoriteSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("phone", String.class)
                        .addField("email", String.class)
                        .addField("serviceKind", String.class)
                        .addField("serviceExternalUrl", String.class)
                        .addField("serviceExternalUrlHint", String.class)
                        .addField("serviceEmail", String.class);
            }
        }
        // The recent-pharmacy classes mirror the favorite classes from steps 8 and 9 field for
        // field, and reuse OpeningHourEntry as the list element type.
        if (oldVersion < 10) {
            RealmObjectSchema pharmacyWithShippingServiceSchema = schema.create("RecentPharmaciesWithShippingService");
            if (pharmacyWithShippingServiceSchema != null) {
                pharmacyWithShippingServiceSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("phone", String.class)
                        .addField("email", String.class)
                        .addField("serviceKind", String.class)
                        .addField("serviceExternalUrl", String.class)
                        .addField("serviceExternalUrlHint", String.class)
                        .addField("serviceEmail", String.class);
            }
            RealmObjectSchema pharmacySchema = schema.create("RecentPharmacies");
            RealmObjectSchema openingHourEntrySchemaVerTwo = schema.get("OpeningHourEntry");
            if (pharmacySchema != null) {
                pharmacySchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("address", String.class)
                        .addField("postalCode", String.class)
                        .addField("city", String.class)
                        .addField("phone", String.class)
                        .addField("email", String.class);
                if (openingHourEntrySchemaVerTwo != null) {
                    pharmacySchema.addRealmListField("openingHours", openingHourEntrySchemaVerTwo);
                }
            }
        }
        if (oldVersion < 11) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("hasLoggedInSuccessfullyForEPrescriptionsOnce", boolean.class);
            }
        }
        if (oldVersion < 12) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("prescriptionAuthToken", String.class);
            }
        }
        // deliveryPostalCodes is a list of plain strings, not of linked objects, on both favorites
        // and recents.
        if (oldVersion < 13) {
            RealmObjectSchema pharmacyFavoriteSchema = schema.get("PharmacyFavorite");
            if (pharmacyFavoriteSchema != null) {
                pharmacyFavoriteSchema.addRealmListField("deliveryPostalCodes", String.class);
            }
            RealmObjectSchema pharmacySchema = schema.get("RecentPharmacies");
            if (pharmacySchema != null) {
                pharmacySchema.addRealmListField("deliveryPostalCodes", String.class);
            }
        }
        if (oldVersion < 14) {
            RealmObjectSchema pharmacyWithShippingServiceFavoriteSchema = schema.get("PharmacyWithShippingServiceFavorite");
            if (pharmacyWithShippingServiceFavoriteSchema != null) {
                pharmacyWithShippingServiceFavoriteSchema.removeField("serviceExternalUrl");
            }
            RealmObjectSchema pharmacyWithShippingServiceSchema = schema.get("RecentPharmaciesWithShippingService");
            if (pharmacyWithShippingServiceSchema != null) {
                pharmacyWithShippingServiceSchema.removeField("serviceExternalUrl");
            }
            RealmObjectSchema electronicPrescriptionSchema = schema.get("ElectronicPrescription");
            if (electronicPrescriptionSchema != null) {
                electronicPrescriptionSchema.removeField("supportingPharmaciesUrl");
            }
        }
        // addField and removeField return the schema itself, so the calls chain on one class. Both
        // shipping-service classes get the split address fields and lose email.
        if (oldVersion < 15) {
            RealmObjectSchema pharmacyWithShippingServiceFavoriteSchema = schema.get("PharmacyWithShippingServiceFavorite");
            if (pharmacyWithShippingServiceFavoriteSchema != null) {
                pharmacyWithShippingServiceFavoriteSchema.addField("addressCountry", String.class)
                        .addField("addressPostalCode", String.class)
                        .addField("addressCity", String.class)
                        .removeField("email");
            }
            RealmObjectSchema pharmacyWithShippingServiceSchema = schema.get("RecentPharmaciesWithShippingService");
            if (pharmacyWithShippingServiceSchema != null) {
                pharmacyWithShippingServiceSchema.addField("addressCountry", String.class)
                        .addField("addressPostalCode", String.class)
                        .addField("addressCity", String.class)
                        .removeField("email");
            }
        }
        // Everything below runs only when all eight class lookups succeed. If one is missing, the
        // whole step is skipped, including the final class removals, though schema.create has
        // already added empty Pharmacy and PharmacyWithShippingService classes.
        if (oldVersion < 16) {
            RealmObjectSchema pharmacySchema = schema.create("Pharmacy");
            RealmObjectSchema pharmacyWithShippingServiceSchema = schema.create("PharmacyWithShippingService");
            RealmObjectSchema pharmacyFavoriteSchema = schema.get("PharmacyFavorite");
            RealmObjectSchema pharmacyRecentSchema = schema.get("RecentPharmacies");
            RealmObjectSchema pharmacyWithShippingServiceFavoriteSchema = schema.get("PharmacyWithShippingServiceFavorite");
            RealmObjectSchema pharmacyWithShippingServiceRecentSchema = schema.get("RecentPharmaciesWithShippingService");
            RealmObjectSchema openingHourEntrySchema = schema.get("OpeningHourEntry");
            RealmObjectSchema pharmacyElectronicPrescriptionRequestSchema = schema.get("PharmacyElectronicPrescriptionRequest");
            if (pharmacySchema != null
                    && pharmacyFavoriteSchema != null
                    && pharmacyRecentSchema != null
                    && pharmacyWithShippingServiceSchema != null
                    && pharmacyWithShippingServiceFavoriteSchema != null
                    && pharmacyWithShippingServiceRecentSchema != null
                    && openingHourEntrySchema != null
                    && pharmacyElectronicPrescriptionRequestSchema != null) {
                // Create new 'Pharmacy' and 'PharmacyWithShippingService' schemas
                pharmacySchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("address", String.class)
                        .addField("postalCode", String.class)
                        .addField("city", String.class)
                        .addField("phone", String.class)
                        .addField("email", String.class)
                        .addRealmListField("openingHours", openingHourEntrySchema)
                        .addRealmListField("deliveryPostalCodes", String.class);
                pharmacyWithShippingServiceSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("phone", String.class)
                        .addField("addressCountry", String.class)
                        .addField("addressPostalCode", String.class)
                        .addField("addressCity", String.class)
                        .addField("serviceKind", String.class)
                        .addField("serviceExternalUrlHint", String.class)
                        .addField("serviceEmail", String.class);

                // Migrate pharmacy data from favorites and recent pharmacies to 'Pharmacy' schema
                pharmacyFavoriteSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Copies the row into a new Pharmacy object keyed by its id. This must run
                        // before removePharmacyFields drops the source fields further down.
                        forwardToPharmacyMigration(StorageMigration.this, obj, realm);
                    }
                });
                pharmacyRecentSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        forwardToPharmacyMigration(StorageMigration.this, obj, realm);
                    }
                });

                // Add fields which indicate if pharmacy is a pharmacy or a pharmacy with shipping service
                pharmacyFavoriteSchema.addField("pharmacyType", String.class);
                // pharmacyType is added only after the copies. The next two transforms set
                // "pharmacy" on every row present at that point, which is all original favorites
                // and recents.
                pharmacyRecentSchema.addField("pharmacyType", String.class);

                // Update newly added fields for pharmacies with default value
                pharmacyFavoriteSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("pharmacyType", "pharmacy");
                    }
                });
                pharmacyRecentSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("pharmacyType", "pharmacy");
                    }
                });

                // Migrate pharmacy data from favorites and recent pharmacies with shipping service
                // to 'PharmacyWithShippingService' schema
                pharmacyWithShippingServiceFavoriteSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Copies each shipping-service favorite into PharmacyWithShippingService
                        // under the same id, while its fields still exist.
                        forwardToShippingServiceMigration(StorageMigration.this, obj, realm);
                    }
                });
                pharmacyWithShippingServiceRecentSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        forwardToShippingServiceMigration(StorageMigration.this, obj, realm);
                    }
                });

                // Update newly added fields for pharmacies with shipping service with default value
                pharmacyWithShippingServiceFavoriteSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Each shipping-service favorite gets a new PharmacyFavorite row with the
                        // same id, tagged "pharmacyWithShippingService". These rows are created
                        // after the "pharmacy" tagging pass, so they keep this tag. Example:
                        // favorite "p1" and shipping favorite "s1" end as PharmacyFavorite rows p1
                        // "pharmacy" and s1 "pharmacyWithShippingService", with details in
                        // Pharmacy p1 and PharmacyWithShippingService s1.
                        String key = obj.getString("id");
                        realm.createObject("PharmacyFavorite", key)
                                .setString("pharmacyType", "pharmacyWithShippingService");
                    }
                });
                pharmacyWithShippingServiceRecentSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Same mirroring for recents: each shipping-service recent becomes a
                        // RecentPharmacies row with its id and the "pharmacyWithShippingService"
                        // tag.
                        String key = obj.getString("id");
                        realm.createObject("RecentPharmacies", key)
                                .setString("pharmacyType", "pharmacyWithShippingService");
                    }
                });

                // Migrate pharmacy data from 'PharmacyElectronicPrescriptionRequest' schema to
                // 'Pharmacy' and 'PharmacyWithShippingService' schema
                pharmacyElectronicPrescriptionRequestSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Here deliveryOption still holds the raw value, since step 22 has not yet
                        // renamed it. Only "shipping-service" sends the request's pharmacy to
                        // PharmacyWithShippingService. Any other value, null included, sends it to
                        // Pharmacy. Both are keyed by pharmacyId.
                        String deliveryOption = obj.getString("deliveryOption");
                        if ("shipping-service".equals(deliveryOption)) {
                            forwardToLegacyShippingServiceMigration(StorageMigration.this, obj, realm);
                        } else {
                            forwardToLegacyPharmacyMigration(StorageMigration.this, obj, realm);
                        }
                    }
                });

                // Remove pharmacy data fields from real model schema for pharmacy favorites, recent
                // pharmacies and ePres pharmacy requests
                removePharmacyFields(pharmacyFavoriteSchema);
                // Field removal comes only after every copy above has read the fields. Favorites
                // and recents keep id and pharmacyType as the link to the new classes, and
                // requests keep pharmacyId.
                removePharmacyFields(pharmacyRecentSchema);
                removeLegacyPharmacyFields(pharmacyElectronicPrescriptionRequestSchema);

                // Remove shipping service model schemas
                schema.remove("PharmacyWithShippingServiceFavorite");
                // The shipping-service classes are dropped last, after their rows were copied into
                // PharmacyWithShippingService and mirrored into favorites and recents.
                schema.remove("RecentPharmaciesWithShippingService");

            }
        }

        if (oldVersion < 17) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("acceptedElectronicPrescriptionsStatementOfParticipation", boolean.class);
                storageDataSchema.addField("appJwtToken", String.class);
            }
        }

        // Removes the flag that step 11 added, so a file below 11 adds and drops it in one run.
        if (oldVersion < 18) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.removeField("hasLoggedInSuccessfullyForEPrescriptionsOnce");
            }
        }

        if (oldVersion < 19) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.addField("doNotShowOperatorChangeHint", boolean.class);
            }
        }

        if (oldVersion < 20) {
            RealmObjectSchema electronicPrescriptionSchema = schema.get("ElectronicPrescription");
            if (electronicPrescriptionSchema != null) {
                electronicPrescriptionSchema.addField("status", String.class);
            }
        }

        if (oldVersion < 21) {
            RealmObjectSchema electronicPrescriptionSchema = schema.get("ElectronicPrescription");
            if (electronicPrescriptionSchema != null) {
                electronicPrescriptionSchema.addField("statusUpdatedAt", String.class);
            }
        }

        if (oldVersion < 22) {
            RealmObjectSchema pharmacyRequestSchema = schema.get("PharmacyElectronicPrescriptionRequest");
            if (pharmacyRequestSchema != null) {
                // Rewrites every request's deliveryOption through mapDeliveryOption. For example,
                // "self-pick-up" becomes "SelfPickUp", and null or an unknown value becomes an
                // empty string.
                pharmacyRequestSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        String deliveryOption = obj.getString("deliveryOption");
                        obj.setString("deliveryOption", deliveryOptionFor(StorageMigration.this, deliveryOption));
                    }
                });
            }
        }

        if (oldVersion < 23) {
            // Appointment is created without a primary key, and every field is a nullable String.
            RealmObjectSchema appointmentSchema = schema.create("Appointment");
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (appointmentSchema != null) {
                appointmentSchema.addField("requestReferenceId", String.class);
                appointmentSchema.addField("date", String.class);
                appointmentSchema.addField("doctorIdentifier", String.class);
                appointmentSchema.addField("serviceType", String.class);

                appointmentSchema.addField("referenceId", String.class);
                appointmentSchema.addField("status", String.class);
                appointmentSchema.addField("videoUrl", String.class);
                appointmentSchema.addField("updatedAt", String.class);
            }
            if (storageDataSchema != null) {
                storageDataSchema.removeField("doNotAskForCustomerSurveyRemoteTreatment");
            }
        }

        if(oldVersion < 24) {
            RealmObjectSchema dateInfoSchema = schema.create("DateInfo");
            RealmObjectSchema dateInfoComponentSchema = schema.create("DateInfoComponent");
            RealmObjectSchema appointmentSchema = schema.get("Appointment");
            // DateInfoComponent uses boxed Integer fields, so each part can be null. Each DateInfo
            // links one components object, and each Appointment links one DateInfo.
            if(appointmentSchema != null && dateInfoSchema != null && dateInfoComponentSchema != null) {
                dateInfoComponentSchema.addField("year", Integer.class);
                dateInfoComponentSchema.addField("month", Integer.class);
                dateInfoComponentSchema.addField("day", Integer.class);
                dateInfoComponentSchema.addField("hour", Integer.class);
                dateInfoComponentSchema.addField("minute", Integer.class);
                dateInfoComponentSchema.addField("second", Integer.class);
                dateInfoComponentSchema.addField("zoneId", String.class);
                dateInfoSchema.addField("isoDate", String.class);
                dateInfoSchema.addRealmObjectField("components", dateInfoComponentSchema);
                appointmentSchema.addRealmObjectField("dateInfo", dateInfoSchema);
                // The old date column is removed without its values being copied into dateInfo, so
                // existing appointments start with no dateInfo link.
                appointmentSchema.removeField("date");
            }
        }

        if(oldVersion < 25) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if(storageDataSchema != null) {
                storageDataSchema.addField("notificationPermissionGranted", boolean.class);
            }
        }

        if(oldVersion < 26) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if(storageDataSchema != null) {
                storageDataSchema.removeField("crashDetection");
            }
        }

        if(oldVersion < 27) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if(storageDataSchema != null) {
                storageDataSchema.addField("hasStartedSymptomTesterBefore", boolean.class);
            }
        }

        // Drops every pharmacy, request, prescription and opening-hour class with all their rows,
        // including everything step 16 built. A file below 16 therefore ends with none of them
        // either.
        if(oldVersion < 28) {
            schema.remove("Pharmacy");
            schema.remove("PharmacyElectronicPrescriptionRequest");
            schema.remove("PharmacyWithShippingService");
            schema.remove("RecentPharmacies");
            schema.remove("ElectronicPrescription");
            schema.remove("PharmacyFavorite");
            schema.remove("OpeningHourEntry");
        }

        // Removes the flag that step 27 added, so a file below 27 adds and drops it in one run.
        if(oldVersion < 29) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if(storageDataSchema != null) {
                storageDataSchema.removeField("hasStartedSymptomTesterBefore");
            }
        }

        if (oldVersion < 30) {
            RealmObjectSchema appointmentSchema = schema.get("Appointment");
            if (appointmentSchema != null) {
                appointmentSchema.addRealmListField("attachedFiles", String.class);
            }
        }

        if (oldVersion < 31) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                storageDataSchema.removeField("appAnalysisOptedOut");
            }
        }

        // After duration is added, every existing appointment gets "Long" through
        // setDefaultDuration. Values in the two removed columns are not kept anywhere.
        if (oldVersion < 32)  {
            RealmObjectSchema appointmentSchema = schema.get("Appointment");
            if (appointmentSchema != null) {
                appointmentSchema.addField("duration", String.class);
                appointmentSchema.removeField("doctorIdentifier");
                appointmentSchema.removeField("referenceId");
                appointmentSchema.transform(StorageMigration::setDefaultDuration);
            }
        }

        if (oldVersion < 33) {
            RealmObjectSchema storageDataSchema = schema.get("StorageData");
            if (storageDataSchema != null) {
                // REQUIRED makes the boxed Boolean column non-nullable, matching the primitive
                // boolean field in StorageData.
                storageDataSchema.addField("wasPromptedForReview", Boolean.class, FieldAttribute.REQUIRED);
            }
        }

        if (oldVersion < 34) {
            RealmObjectSchema logEntrySchema = schema.get("LogEntry");
            if (logEntrySchema != null) {
                // errorCode is a required integer. The chained transform writes 10006 into every
                // existing LogEntry through setDefaultErrorCode.
                logEntrySchema.addField("errorCode", Integer.class, FieldAttribute.REQUIRED)
                        .transform(StorageMigration::setDefaultErrorCode);
            }
        }

        // The numbering goes from 34 straight to 36, so a file at version 35 runs only this step.
        if (oldVersion < 36) {
            RealmObjectSchema appointmentSchema = schema.get("Appointment");
            if (appointmentSchema != null) {
                appointmentSchema.addField("officeName", String.class);
                appointmentSchema.addField("officeCodeNumber", String.class);
            }
        }
    }

    /**
     * Shared by PharmacyFavorite and RecentPharmacies, which have identical detail fields after
     * steps 8, 10 and 13. Each removeField returns the same schema, so the chain works on one
     * class, and id is left as the link to Pharmacy.
     */
    private void removePharmacyFields(RealmObjectSchema pharmacySchema) {
        pharmacySchema.removeField("name")
                .removeField("address")
                .removeField("postalCode")
                .removeField("city")
                .removeField("phone")
                .removeField("email")
                .removeField("openingHours")
                .removeField("deliveryPostalCodes");
    }

    /**
     * Removes only the pharmacy details that the legacy copies read. pharmacyId, deliveryOption,
     * ePrescriptionToken, createdAt and sentAt stay on the request.
     */
    private void removeLegacyPharmacyFields(RealmObjectSchema pharmacyElectronicPrescriptionRequestSchema) {
        pharmacyElectronicPrescriptionRequestSchema.removeField("pharmacyName")
                .removeField("pharmacyCity")
                .removeField("pharmacyPostalCode")
                .removeField("pharmacyAddress")
                .removeField("pharmacyPhone")
                .removeField("pharmacyEmail")
                .removeField("pharmacyOpeningHours");
    }

    /**
     * Creates a Pharmacy with the source id as primary key and copies six strings and both lists.
     * Any exception is logged under the tag "Migration" and the row is skipped, so the transform
     * goes on. Values set before the failure stay. For example, an id that is both a favorite and
     * a recent makes the second createObject fail, so the first copy is kept.
     */
    private void migratePharmacy(DynamicRealmObject obj, DynamicRealm realm) {
        String key = obj.getString("id");
        try {
            DynamicRealmObject pharmacy = realm.createObject("Pharmacy", key);
            pharmacy.setString("address", obj.getString("address"));
            pharmacy.setString("postalCode", obj.getString("postalCode"));
            pharmacy.setString("city", obj.getString("city"));
            pharmacy.setString("phone", obj.getString("phone"));
            pharmacy.setString("email", obj.getString("email"));
            pharmacy.setString("name", obj.getString("name"));
            pharmacy.setList("openingHours", obj.getList("openingHours"));
            pharmacy.setList("deliveryPostalCodes", obj.getList("deliveryPostalCodes"));
        } catch (Exception e) {
            Log.e("Migration", e.getMessage());
        }
    }

    /**
     * Copies the eight shipping-service fields under the source id. A failure, such as an id
     * already used, is logged and skipped like in migratePharmacy.
     */
    private void migratePharmacyWithShippingService(DynamicRealmObject obj, DynamicRealm realm) {
        String key = obj.getString("id");
        try {
            DynamicRealmObject serviceObj = realm.createObject("PharmacyWithShippingService", key);
            serviceObj.setString("name", obj.getString("name"));
            serviceObj.setString("phone", obj.getString("phone"));
            serviceObj.setString("addressCountry", obj.getString("addressCountry"));
            serviceObj.setString("addressPostalCode", obj.getString("addressPostalCode"));
            serviceObj.setString("addressCity", obj.getString("addressCity"));
            serviceObj.setString("serviceKind", obj.getString("serviceKind"));
            serviceObj.setString("serviceExternalUrlHint", obj.getString("serviceExternalUrlHint"));
            serviceObj.setString("serviceEmail", obj.getString("serviceEmail"));

        } catch (Exception e) {
            Log.e("Migration", e.getMessage());
        }
    }

    /**
     * Keyed by the request's pharmacyId, not its own id. deliveryPostalCodes is not set, because
     * the request class has no such field.
     */
    private void migrateLegacyPharmacy(DynamicRealmObject obj, DynamicRealm realm) {
        String key = obj.getString("pharmacyId");
        try {
            DynamicRealmObject pharmacy = realm.createObject("Pharmacy", key);
            pharmacy.setString("name", obj.getString("pharmacyName"));
            pharmacy.setString("phone", obj.getString("pharmacyPhone"));
            pharmacy.setString("email", obj.getString("pharmacyEmail"));
            pharmacy.setString("address", obj.getString("pharmacyAddress"));
            pharmacy.setString("postalCode", obj.getString("pharmacyPostalCode"));
            pharmacy.setString("city", obj.getString("pharmacyCity"));
            pharmacy.setList("openingHours", obj.getList("pharmacyOpeningHours"));

        } catch (Exception e) {
            Log.e("Migration", e.getMessage());
        }
    }

    /**
     * Copies only name, phone, postal code and city. addressCountry, serviceKind,
     * serviceExternalUrlHint and serviceEmail stay unset on the new object.
     */
    private void migrateLegacyPharmacyWithShippingService(DynamicRealmObject obj, DynamicRealm realm) {
        String key = obj.getString("pharmacyId");
        try {
            DynamicRealmObject serviceObj = realm.createObject("PharmacyWithShippingService", key);
            serviceObj.setString("name", obj.getString("pharmacyName"));
            serviceObj.setString("phone", obj.getString("pharmacyPhone"));
            serviceObj.setString("addressPostalCode", obj.getString("pharmacyPostalCode"));
            serviceObj.setString("addressCity", obj.getString("pharmacyCity"));

        } catch (Exception e) {
            Log.e("Migration", e.getMessage());
        }
    }

    /**
     * Used by step 32's transform on every existing Appointment, after the duration column is
     * added.
     */
    private static void setDefaultDuration(DynamicRealmObject obj)
    {
        obj.setString("duration", "Long");
    }

    private static void setDefaultErrorCode(DynamicRealmObject obj) { obj.setInt("errorCode", 10006); }


    /**
     * Static forwarders take the migration instance explicitly and call its private method. The
     * anonymous transform callbacks pass StorageMigration.this as that instance.
     */
    private static void forwardToLegacyShippingServiceMigration(
            StorageMigration migration,
            DynamicRealmObject obj,
            DynamicRealm realm)
            { migration.migrateLegacyPharmacyWithShippingService(obj, realm); }

    private static void forwardToLegacyPharmacyMigration(
            StorageMigration migration,
            DynamicRealmObject obj,
            DynamicRealm realm)
    { migration.migrateLegacyPharmacy(obj, realm); }

    private static void forwardToShippingServiceMigration(
            StorageMigration migration,
            DynamicRealmObject obj,
            DynamicRealm realm)
    { migration.migratePharmacyWithShippingService(obj, realm); }

    private static void forwardToPharmacyMigration(
            StorageMigration migration,
            DynamicRealmObject obj,
            DynamicRealm realm)
    { migration.migratePharmacy(obj, realm); }

    /**
     * Forwards step 22's callback to mapDeliveryOption on the given instance.
     */
    private static String deliveryOptionFor(StorageMigration migration, String deliveryOption)
    { return migration.mapDeliveryOption(deliveryOption);}

    /**
     * Matching is exact and case-sensitive. For example, "courier-service" gives "CourierService",
     * while "Courier-Service" or any other string gives an empty string.
     */
    private String mapDeliveryOption(String deliveryOption) {
        // A request stored before the field existed has none; it maps like an unknown option.
        switch (deliveryOption == null ? "" : deliveryOption) {
            case "courier-service":
                return "CourierService";
            case "shipping-service":
                return "ShippingService";
            case "self-pick-up":
                return "SelfPickUp";
            default:
                return "";
        }
    }
}
