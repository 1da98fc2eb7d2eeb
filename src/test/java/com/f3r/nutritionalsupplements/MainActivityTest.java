/*
 * Drives MainActivity under Robolectric and checks the stored language against what it shows: the
 * first-run dialog writes 0 for Spanish or 1 for English into the idioma row with codi 1, the
 * options menu rewrites that row, and the three button texts follow it. Tests that need a row
 * store it through Ayuda before starting the activity, since whether the row exists decides at
 * start whether the dialog appears. The rest cover pressed images and started screens, the banner,
 * and a version upgrade emptying idioma.
 */
package com.f3r.nutritionalsupplements;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity arrancar() {
        // setup() runs create, start and resume, so the dialog and the button texts already exist
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String texto(MainActivity inicio, int id) {
        return ((Button) inicio.findViewById(id)).getText().toString();
    }

    private void comprobarBotones(MainActivity inicio, String supl, String vita, String nutricion) {
        assertEquals(supl, texto(inicio, R.id.btnSuplementos));
        assertEquals(vita, texto(inicio, R.id.btnVitaminas));
        assertEquals(nutricion, texto(inicio, R.id.btnNutricion));
    }

    /** Primer arranque: el diálogo no se puede cancelar y cada botón guarda su idioma. */
    private MainActivity elegirEnDialogo(int boton) {
        MainActivity inicio = arrancar();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        // Back or an outside touch cannot dismiss it, so a choice is required.
        assertFalse(shadowOf(dialogo).isCancelable());
        dialogo.getButton(boton).performClick();
        // Lets work posted by the click run before the caller checks the row, the toast and the
        // buttons.
        shadowOf(Looper.getMainLooper()).idle();
        return inicio;
    }

    @Test
    public void primerArranqueEnglishGuardaUno() {
        MainActivity inicio = elegirEnDialogo(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(1), Ayuda.idiomaGuardado());
        assertEquals("English selected", ShadowToast.getTextOfLatestToast());
        comprobarBotones(inicio, "Supplements", "Vitamins", "Nutrition and health");
    }

    @Test
    public void primerArranqueEspanolGuardaCero() {
        MainActivity inicio = elegirEnDialogo(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Integer.valueOf(0), Ayuda.idiomaGuardado());
        assertEquals("Español seleccionado", ShadowToast.getTextOfLatestToast());
        comprobarBotones(inicio, "Suplementos", "Vitaminas", "Nutrición y salud");
    }

    @Test
    public void arranqueConIdiomaGuardadoNoPregunta() {
        Ayuda.guardarIdioma(1);
        MainActivity inicio = arrancar();
        // A stored row means no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
        comprobarBotones(inicio, "Supplements", "Vitamins", "Nutrition and health");
        // Zero CloseGuard reports for cursors means the start-up read closed what it opened.
        assertEquals(0, Ayuda.cursoresAbiertos());
    }

    @Test
    public void menuCambiaElIdiomaGuardado() {
        Ayuda.guardarIdioma(0);
        MainActivity inicio = arrancar();

        // clickMenuItem calls the options-item handler directly, and the same activity is
        // relabelled in place.
        shadowOf(inicio).clickMenuItem(R.id.ingl);
        assertEquals(Integer.valueOf(1), Ayuda.idiomaGuardado());
        assertEquals("Language changed: English", ShadowToast.getTextOfLatestToast());
        comprobarBotones(inicio, "Supplements", "Vitamins", "Nutrition and health");

        // Back to Spanish: the same row now reads 0, so every change overwrites it.
        shadowOf(inicio).clickMenuItem(R.id.espa);
        assertEquals(Integer.valueOf(0), Ayuda.idiomaGuardado());
        assertEquals("Idioma cambiado: Español", ShadowToast.getTextOfLatestToast());
        comprobarBotones(inicio, "Suplementos", "Vitaminas", "Nutrición y salud");
    }

    @Test
    public void menuSinFilaNoGuardaNada() {
        // Without a row the menu only warns and still leaves the table empty.
        MainActivity inicio = arrancar();
        shadowOf(inicio).clickMenuItem(R.id.ingl);
        assertTrue(ShadowToast.showedToast("No language selected"));
        assertNull(Ayuda.idiomaGuardado());
    }

    @Test
    public void cadaBotonMuestraSuImagenYAbreSuPantalla() throws Exception {
        Ayuda.guardarIdioma(0);
        MainActivity inicio = arrancar();
        // Per row: button id, background while pressed, background after release.
        int[][] botones = {
                {R.id.btnSuplementos, R.drawable.suplementclaro, R.drawable.suplementoscuro},
                {R.id.btnVitaminas, R.drawable.vitasclaro, R.drawable.vitasocuro},
                {R.id.btnNutricion, R.drawable.introclaro, R.drawable.introoscuro}};
        Class<?>[] pantallas = {suplementos.class, vitaminas.class, nutricionSalud.class};
        for (int i = 0; i < botones.length; i++) {
            Button boton = (Button) inicio.findViewById(botones[i][0]);
            Ayuda.tocar(boton, MotionEvent.ACTION_DOWN);
            assertEquals(botones[i][1], shadowOf(boton.getBackground()).getCreatedFromResId());
            // Pressing alone starts nothing; peek leaves the queue as it is, so the next get still
            // sees the release's intent.
            assertNull(shadowOf(inicio).peekNextStartedActivity());

            Ayuda.tocar(boton, MotionEvent.ACTION_UP);
            assertEquals(pantallas[i].getName(),
                    shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
            assertEquals(botones[i][2], shadowOf(boton.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void elBannerCargaUnAnuncio() {
        Ayuda.guardarIdioma(0);
        // AdView.loadAd sets a plain background color, so a ColorDrawable shows that loadAd ran
        // during start.
        assertTrue(arrancar().findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    /** Al subir la versión de administracion, onUpgrade borra idioma y la deja vacía. */
    @Test
    public void actualizarLaBaseBorraElIdioma() {
        Ayuda.guardarIdioma(1);
        // Version 2 against the stored version 1 makes the helper run onUpgrade while opening.
        SQLiteDatabase bd = new AdminSQLiteOpenHelper(RuntimeEnvironment.getApplication(),
                "administracion", null, 2).getWritableDatabase();
        assertFalse(bd.rawQuery("select lenguaje from idioma", null).moveToFirst());
    }
}
