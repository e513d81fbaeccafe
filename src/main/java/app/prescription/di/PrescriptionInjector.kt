/*
 * Lets the DI component fill MedicalPrescriptionActivity's injected fields.
 */
package app.prescription.di

import com.symelor.homedelivery.medicalPrescription.view.MedicalPrescriptionActivity

interface PrescriptionInjector {
    fun inject(activity: MedicalPrescriptionActivity)
}
