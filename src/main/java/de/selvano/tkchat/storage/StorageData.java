package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.i2_2;
import io.realm.internal.RealmObjectProxy;

public class StorageData extends RealmObject implements i2_2
{
    @PrimaryKey
    @RealmField(name = "id")
    private int sequenceId;
    private String accountId;
    private boolean isOAuthAuthenticated;
    private boolean notificationPermissionGranted;
    private boolean wasPromptedForReview;
    private boolean appAnalysisOptedOut;
    static public int schemaVersion = 1;
    private boolean hasLoggedInSuccessfullyForEPrescriptionsOnce;
    private boolean hasStartedSymptomTesterBefore;
    private String prescriptionAuthToken;
    private String appJwtToken;
    private String coronaStatement;
    private String prescriptionStatus;
    private String deliveryNote;
    private boolean doNotAskForCustomerSurveyRemoteTreatment;
    private boolean doNotShowOperatorChangeHint;

    public StorageData()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public int b()
    {
        return this.sequenceId;
    }

    @Override
    public void e(int sequenceId)
    {
        this.sequenceId = sequenceId;
    }

    @Override
    public String L0()
    {
        return this.accountId;
    }

    @Override
    public void i0(String accountId)
    {
        this.accountId = accountId;
    }

    @Override
    public boolean N1()
    {
        return this.isOAuthAuthenticated;
    }

    @Override
    public void U(boolean isOAuthAuthenticated)
    {
        this.isOAuthAuthenticated = isOAuthAuthenticated;
    }

    @Override
    public boolean u()
    {
        return this.notificationPermissionGranted;
    }

    @Override
    public void E0(boolean value){
        this.notificationPermissionGranted = value;
    }

    @Override
    public boolean N() { return this.wasPromptedForReview; }

    @Override
    public void T1(boolean wasPromptedForReview)
    {
        this.wasPromptedForReview = wasPromptedForReview;
    }

    @Override
    public boolean j1() {
        return this.appAnalysisOptedOut;
    }

    @Override
    public void T0(boolean value){
        this.appAnalysisOptedOut = value;
    }

    @Override
    public boolean p1()
    {
        return this.hasLoggedInSuccessfullyForEPrescriptionsOnce;
    }

    @Override
    public void t(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce)
    {
        this.hasLoggedInSuccessfullyForEPrescriptionsOnce = hasLoggedInSuccessfullyForEPrescriptionsOnce;
    }

    @Override
    public String w() {
        return this.prescriptionAuthToken;
    }

    @Override
    public void C0(String prescriptionAuthToken)
    {
        this.prescriptionAuthToken = prescriptionAuthToken;
    }

    @Override
    public boolean D1() {
        return this.doNotShowOperatorChangeHint;
    }

    @Override
    public void a0(boolean doNotShowOperatorChangeHint) {
        this.doNotShowOperatorChangeHint = doNotShowOperatorChangeHint;
    }

    @Override
    public String b1() {
        return this.appJwtToken;
    }

    @Override
    public void A1(String value) {
        this.appJwtToken = value;
    }

    @Override
    public String z() {
        return this.prescriptionStatus;
    }

    @Override
    public void A(String value) {
        this.prescriptionStatus = value;
    }

    @Override
    public String A0()
    {
        return this.coronaStatement;
    }

    @Override
    public void h1(String value) {
        this.coronaStatement = value;
    }

    @Override
    public String K1()
    {
        return this.deliveryNote;
    }

    @Override
    public void J0(String value) {
        this.deliveryNote = value;
    }

    @Override
    public boolean s0() {
        return this.doNotAskForCustomerSurveyRemoteTreatment;
    }

    @Override
    public void b0(boolean doNotAskForCustomerSurveyRemoteTreatment) { this.doNotAskForCustomerSurveyRemoteTreatment = doNotAskForCustomerSurveyRemoteTreatment; }

    @Override
    public boolean V0() {
        return this.hasStartedSymptomTesterBefore;
    }

    @Override
    public void e1(boolean value) {
        this.hasStartedSymptomTesterBefore = value;
    }

    public void setDoNotShowOperatorChangeHint(boolean doNotShowOperatorChangeHint) {
        this.a0(doNotShowOperatorChangeHint);
    }

    public boolean getDoNotShowOperatorChangeHint() {
        return this.D1();
    }

    public void setNotificationPermissionGranted(boolean showNotificationRational) {
        this.E0(showNotificationRational);
    }

    public boolean isNotificationPermissionGranted() {
        return this.u();
    }

    public boolean getWasPromptedForReview() {
        return this.N();
    }

    public void setWasPromptedForReview(Boolean wasPromptedForReview) {
        this.T1(wasPromptedForReview);
    }

    public void setAppAnalysisOptedOut(boolean optedOutOfTracking) {
        this.T0(optedOutOfTracking);
    }

    public boolean isAppAnalysisOptedOut() {
        return this.j1();
    }

    public String getAccountId() {
        return this.L0();
    }

    public void setAccountId(String accountId) {
        this.i0(accountId);
    }

    public void setPrescriptionAuthToken(String prescriptionAuthToken) { this.C0(prescriptionAuthToken); }

    public boolean isOAuthAuthenticated() { return this.N1(); }

    public void setOAuthAuthenticated(boolean isAuthenticated)
    {
        this.U(isAuthenticated);
    }

    public String getPrescriptionStatus()
    {
        return this.z();
    }

    public void setPrescriptionStatus(String prescriptionStatus) { this.A(prescriptionStatus); }

    public String getAppJwtToken() { return this.b1(); }

    public void setAppJwtToken(String appJwtToken)
    {
        this.A1(appJwtToken);
    }

    public boolean getHasStartedSymptomTesterBefore() { return this.V0(); }

    public void setHasStartedSymptomTesterBefore(boolean hasStartedSymptomTester) {
        this.e1(hasStartedSymptomTester);
    }

    public String getDeliveryNote() { return this.K1(); }

    public void setDeliveryNote(String deliveryNote) { this.J0(deliveryNote); }

    public boolean getDoNotAskForCustomerSurveyRemoteTreatment() { return this.s0(); }

    public void setDoNotAskForCustomerSurveyRemoteTreatment(boolean doNotAskForCustomerSurveyRemoteTreatment) {
        this.b0(doNotAskForCustomerSurveyRemoteTreatment);
    }

    public void setHasLoggedInSuccessfullyForEPrescriptionsOnce(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce) {
        this.t(hasLoggedInSuccessfullyForEPrescriptionsOnce);
    }

    public boolean getHasLoggedInSuccessfullyForEPrescriptionsOnce() { return this.p1(); }

    public String getPrescriptionAuthToken() { return this.w(); }

}
