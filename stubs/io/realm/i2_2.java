/*
 * Stand-in for the interface that Realm's annotation processor generates for StorageData: the
 * accessors of its persisted fields.
 */
package io.realm;

public interface i2_2 {
  int b();

  void e(int sequenceId);

  String L0();

  void i0(String accountId);

  boolean N1();

  void U(boolean isOAuthAuthenticated);

  boolean u();

  void E0(boolean value);

  boolean N();

  void T1(boolean wasPromptedForReview);

  boolean j1();

  void T0(boolean value);

  boolean p1();

  void t(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce);

  String w();

  void C0(String prescriptionAuthToken);

  boolean D1();

  void a0(boolean doNotShowOperatorChangeHint);

  String b1();

  void A1(String value);

  String z();

  void A(String value);

  String A0();

  void h1(String value);

  String K1();

  void J0(String value);

  boolean s0();

  void b0(boolean doNotAskForCustomerSurveyRemoteTreatment);

  boolean V0();

  void e1(boolean value);
}
