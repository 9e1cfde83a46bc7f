package de.selvano.tkchat.symptomtester

import io.realm.annotations.RealmModule

import symptomtesterdb.SymptomTesterReport

/**
 * The symptom tester store's one model class.
 */
@RealmModule(classes = [SymptomTesterReport::class])
class SymptomTesterStorageRealmModule
