/*
 * Realm model for one record of app-wide settings: flags such as OAuth state, notification
 * permission and review prompt, plus string tokens and statuses. Each private field is a stored
 * column. Each realmGet$/realmSet$ pair implements Realm's proxy interface by reading or writing
 * that field, and the public getters and setters call those pairs instead of touching the fields.
 * When the object is a managed RealmObjectProxy, the proxy overrides the realmGet$/realmSet$
 * methods, so the same public calls then reach the database. On a plain unmanaged instance they
 * just use the fields.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.de_selvano_tkchat_storage_StorageDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StorageData extends RealmObject implements de_selvano_tkchat_storage_StorageDataRealmProxyInterface
{
    /**
     * Primary key of the record, stored in the column named "id" rather than "sequenceId". Only
     * the realmGet$/realmSet$ pair reaches it, as no public getter or setter exists for it.
     */
    @PrimaryKey
    @RealmField(name = "id")
    private int sequenceId;
    /**
     * On a new unmanaged object the String fields start as null and the boolean fields as false,
     * following Java field defaults, until a setter runs.
     */
    private String accountId;
    private boolean isOAuthAuthenticated;
    private boolean notificationPermissionGranted;
    private boolean wasPromptedForReview;
    private boolean appAnalysisOptedOut;
    /**
     * Being static, this value belongs to the class and is not a column of the stored model. It is
     * shared by all instances and can be reassigned, since it is not final.
     */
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

    /**
     * A managed proxy needs its object context injected before any accessor runs. A plain "new
     * StorageData()" is not a RealmObjectProxy and skips this, leaving an unmanaged object whose
     * fields hold the values.
     */
    public StorageData()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * The realmGet$/realmSet$ methods below only read or assign the matching field. A managed
     * proxy overrides them, which is why the public accessors further down must call these rather
     * than use the fields.
     */
    @Override
    public int realmGet$sequenceId()
    {
        return this.sequenceId;
    }

    @Override
    public void realmSet$sequenceId(int sequenceId)
    {
        this.sequenceId = sequenceId;
    }

    @Override
    public String realmGet$accountId()
    {
        return this.accountId;
    }

    @Override
    public void realmSet$accountId(String accountId)
    {
        this.accountId = accountId;
    }

    @Override
    public boolean realmGet$isOAuthAuthenticated()
    {
        return this.isOAuthAuthenticated;
    }

    @Override
    public void realmSet$isOAuthAuthenticated(boolean isOAuthAuthenticated)
    {
        this.isOAuthAuthenticated = isOAuthAuthenticated;
    }

    @Override
    public boolean realmGet$notificationPermissionGranted()
    {
        return this.notificationPermissionGranted;
    }

    @Override
    public void realmSet$notificationPermissionGranted(boolean value){
        this.notificationPermissionGranted = value;
    }

    @Override
    public boolean realmGet$wasPromptedForReview() { return this.wasPromptedForReview; }

    @Override
    public void realmSet$wasPromptedForReview(boolean wasPromptedForReview)
    {
        this.wasPromptedForReview = wasPromptedForReview;
    }

    @Override
    public boolean realmGet$appAnalysisOptedOut() {
        return this.appAnalysisOptedOut;
    }

    @Override
    public void realmSet$appAnalysisOptedOut(boolean value){
        this.appAnalysisOptedOut = value;
    }

    @Override
    public boolean realmGet$hasLoggedInSuccessfullyForEPrescriptionsOnce()
    {
        return this.hasLoggedInSuccessfullyForEPrescriptionsOnce;
    }

    @Override
    public void realmSet$hasLoggedInSuccessfullyForEPrescriptionsOnce(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce)
    {
        this.hasLoggedInSuccessfullyForEPrescriptionsOnce = hasLoggedInSuccessfullyForEPrescriptionsOnce;
    }

    @Override
    public String realmGet$prescriptionAuthToken() {
        return this.prescriptionAuthToken;
    }

    @Override
    public void realmSet$prescriptionAuthToken(String prescriptionAuthToken)
    {
        this.prescriptionAuthToken = prescriptionAuthToken;
    }

    @Override
    public boolean realmGet$doNotShowOperatorChangeHint() {
        return this.doNotShowOperatorChangeHint;
    }

    @Override
    public void realmSet$doNotShowOperatorChangeHint(boolean doNotShowOperatorChangeHint) {
        this.doNotShowOperatorChangeHint = doNotShowOperatorChangeHint;
    }

    @Override
    public String realmGet$appJwtToken() {
        return this.appJwtToken;
    }

    @Override
    public void realmSet$appJwtToken(String value) {
        this.appJwtToken = value;
    }

    @Override
    public String realmGet$prescriptionStatus() {
        return this.prescriptionStatus;
    }

    @Override
    public void realmSet$prescriptionStatus(String value) {
        this.prescriptionStatus = value;
    }

    @Override
    public String realmGet$coronaStatement()
    {
        return this.coronaStatement;
    }

    @Override
    public void realmSet$coronaStatement(String value) {
        this.coronaStatement = value;
    }

    @Override
    public String realmGet$deliveryNote()
    {
        return this.deliveryNote;
    }

    @Override
    public void realmSet$deliveryNote(String value) {
        this.deliveryNote = value;
    }

    @Override
    public boolean realmGet$doNotAskForCustomerSurveyRemoteTreatment() {
        return this.doNotAskForCustomerSurveyRemoteTreatment;
    }

    @Override
    public void realmSet$doNotAskForCustomerSurveyRemoteTreatment(boolean doNotAskForCustomerSurveyRemoteTreatment) { this.doNotAskForCustomerSurveyRemoteTreatment = doNotAskForCustomerSurveyRemoteTreatment; }

    @Override
    public boolean realmGet$hasStartedSymptomTesterBefore() {
        return this.hasStartedSymptomTesterBefore;
    }

    @Override
    public void realmSet$hasStartedSymptomTesterBefore(boolean value) {
        this.hasStartedSymptomTesterBefore = value;
    }

    /**
     * Public accessors start here. Each one forwards to the realmGet$/realmSet$ method of the same
     * field, so one call works on both managed and unmanaged objects.
     */
    public void setDoNotShowOperatorChangeHint(boolean doNotShowOperatorChangeHint) {
        this.realmSet$doNotShowOperatorChangeHint(doNotShowOperatorChangeHint);
    }

    public boolean getDoNotShowOperatorChangeHint() {
        return this.realmGet$doNotShowOperatorChangeHint();
    }

    /**
     * Stores the argument unchanged as notificationPermissionGranted, which
     * isNotificationPermissionGranted reads back.
     */
    public void setNotificationPermissionGranted(boolean showNotificationRational) {
        this.realmSet$notificationPermissionGranted(showNotificationRational);
    }

    public boolean isNotificationPermissionGranted() {
        return this.realmGet$notificationPermissionGranted();
    }

    public boolean getWasPromptedForReview() {
        return this.realmGet$wasPromptedForReview();
    }

    /**
     * Takes a boxed Boolean and unboxes it for the primitive field, so passing null throws
     * NullPointerException here. True or false is stored as given.
     */
    public void setWasPromptedForReview(Boolean wasPromptedForReview) {
        this.realmSet$wasPromptedForReview(wasPromptedForReview);
    }

    public void setAppAnalysisOptedOut(boolean optedOutOfTracking) {
        this.realmSet$appAnalysisOptedOut(optedOutOfTracking);
    }

    public boolean isAppAnalysisOptedOut() {
        return this.realmGet$appAnalysisOptedOut();
    }

    public String getAccountId() {
        return this.realmGet$accountId();
    }

    public void setAccountId(String accountId) {
        this.realmSet$accountId(accountId);
    }

    /**
     * Token and status setters store whatever string is passed, null included, with no check on
     * its content.
     */
    public void setPrescriptionAuthToken(String prescriptionAuthToken) { this.realmSet$prescriptionAuthToken(prescriptionAuthToken); }

    /**
     * The public getter and setter carry different names from each other, but both go to the
     * isOAuthAuthenticated column.
     */
    public boolean isOAuthAuthenticated() { return this.realmGet$isOAuthAuthenticated(); }

    public void setOAuthAuthenticated(boolean isAuthenticated)
    {
        this.realmSet$isOAuthAuthenticated(isAuthenticated);
    }

    public String getPrescriptionStatus()
    {
        return this.realmGet$prescriptionStatus();
    }

    public void setPrescriptionStatus(String prescriptionStatus) { this.realmSet$prescriptionStatus(prescriptionStatus); }

    public String getAppJwtToken() { return this.realmGet$appJwtToken(); }

    public void setAppJwtToken(String appJwtToken)
    {
        this.realmSet$appJwtToken(appJwtToken);
    }

    public boolean getHasStartedSymptomTesterBefore() { return this.realmGet$hasStartedSymptomTesterBefore(); }

    public void setHasStartedSymptomTesterBefore(boolean hasStartedSymptomTester) {
        this.realmSet$hasStartedSymptomTesterBefore(hasStartedSymptomTester);
    }

    public String getDeliveryNote() { return this.realmGet$deliveryNote(); }

    public void setDeliveryNote(String deliveryNote) { this.realmSet$deliveryNote(deliveryNote); }

    public boolean getDoNotAskForCustomerSurveyRemoteTreatment() { return this.realmGet$doNotAskForCustomerSurveyRemoteTreatment(); }

    public void setDoNotAskForCustomerSurveyRemoteTreatment(boolean doNotAskForCustomerSurveyRemoteTreatment) {
        this.realmSet$doNotAskForCustomerSurveyRemoteTreatment(doNotAskForCustomerSurveyRemoteTreatment);
    }

    public void setHasLoggedInSuccessfullyForEPrescriptionsOnce(boolean hasLoggedInSuccessfullyForEPrescriptionsOnce) {
        this.realmSet$hasLoggedInSuccessfullyForEPrescriptionsOnce(hasLoggedInSuccessfullyForEPrescriptionsOnce);
    }

    public boolean getHasLoggedInSuccessfullyForEPrescriptionsOnce() { return this.realmGet$hasLoggedInSuccessfullyForEPrescriptionsOnce(); }

    public String getPrescriptionAuthToken() { return this.realmGet$prescriptionAuthToken(); }

}
