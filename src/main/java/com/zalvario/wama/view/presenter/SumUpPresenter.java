/*
 * Relays four account actions (login, settings, logout, partner page) one-to-one to the View given
 * at construction; the constructor rejects null with a NullPointerException, and the View
 * implementation does all the actual work.
 */
package com.zalvario.wama.view.presenter;

import com.google.common.base.Preconditions;

public class SumUpPresenter {

    View view;

    public SumUpPresenter(View taskDetailView){
        view = Preconditions.checkNotNull(taskDetailView, "taskDetailView cannot be null!");
    }

    public void sumUpLogin() {
        view.sumUpLogin();
    }

    public void sumUpSettings() {
        view.sumUpSettings();
    }

    public void sumUpLogout() {
        view.sumUpLogout();
    }

    public void sumUpVisitPartnerPage() {
        view.sumUpVisitPartnerPage();
    }

    public interface View{

        void sumUpLogin();

        void sumUpSettings();

        void sumUpLogout();

        void sumUpVisitPartnerPage();

    }
}
