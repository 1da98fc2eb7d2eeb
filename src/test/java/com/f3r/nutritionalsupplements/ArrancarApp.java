/*
 * Starts the activity the manifest marks as launcher, runs the main looper, then prints its title,
 * its three button texts and, if one is showing, the latest dialog's title. Nothing is asserted,
 * so it fails only when a lookup or a cast throws.
 */
package com.f3r.nutritionalsupplements;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Arranca la aplicación en Robolectric: abre la activity lanzadora del manifiesto (MainActivity)
 * y escribe lo que muestra la pantalla. No es un test del proyecto: el README lo lanza con
 * -Dtest=ArrancarApp.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrancarApp {

    @Test
    public void arrancar() throws Exception {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher is resolved by class name, so asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity pantalla = Robolectric.buildActivity(clase, lanzador).setup().get();
        // Runs work posted to the main looper during setup, so a queued dialog is already showing
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Arrancada " + clase.getSimpleName() + " (" + pantalla.getTitle() + ")");
        for (int id : new int[]{R.id.btnSuplementos, R.id.btnVitaminas, R.id.btnNutricion}) {
            System.out.println("  [" + ((Button) pantalla.findViewById(id)).getText() + "]");
        }
        // getLatestDialog returns null when no dialog was shown, hence the check before reading
        // it.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        if (dialogo != null && dialogo.isShowing()) {
            TextView titulo = (TextView) dialogo.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            System.out.println("  Diálogo: " + titulo.getText() + "  [Español] [English]");
        }
    }
}
