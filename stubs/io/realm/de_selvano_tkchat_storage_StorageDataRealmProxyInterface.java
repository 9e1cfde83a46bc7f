/*
 * Stand-in for the interface that Realm's annotation processor generates for StorageData: the
 * accessors of its persisted fields.
 */
package io.realm;

public interface de_selvano_tkchat_storage_StorageDataRealmProxyInterface {
  int realmGet$sequenceId();

  void realmSet$sequenceId(int sequenceId);

  String realmGet$accountId();

  void realmSet$accountId(String accountId);

  boolean realmGet$isOAuthAuthenticated();

  void realmSet$isOAuthAuthenticated(boolean isOAuthAuthenticated);

  boolean realmGet$notificationPermissionGranted();

  void realmSet$notificationPermissionGranted(boolean value);

  boolean realmGet$wasPromptedForReview();

  void realmSet$wasPromptedForReview(boolean wasPromptedForReview);

  boolean realmGet$appAnalysisOptedOut();

  void realmSet$appAnalysisOptedOut(boolean value);

  boolean realmGet$hasLoggedInSuccessfullyForEPrescriptionsOnce();

  void realmSet$hasLoggedInSuccessfullyForEPrescriptionsOnce(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce);

  String realmGet$prescriptionAuthToken();

  void realmSet$prescriptionAuthToken(String prescriptionAuthToken);

  boolean realmGet$doNotShowOperatorChangeHint();

  void realmSet$doNotShowOperatorChangeHint(boolean doNotShowOperatorChangeHint);

  String realmGet$appJwtToken();

  void realmSet$appJwtToken(String value);

  String realmGet$prescriptionStatus();

  void realmSet$prescriptionStatus(String value);

  String realmGet$coronaStatement();

  void realmSet$coronaStatement(String value);

  String realmGet$deliveryNote();

  void realmSet$deliveryNote(String value);

  boolean realmGet$doNotAskForCustomerSurveyRemoteTreatment();

  void realmSet$doNotAskForCustomerSurveyRemoteTreatment(boolean doNotAskForCustomerSurveyRemoteTreatment);

  boolean realmGet$hasStartedSymptomTesterBefore();

  void realmSet$hasStartedSymptomTesterBefore(boolean value);
}
