/*
 * Opens suplementos and vitaminas the way a user does, through MainActivity's buttons, and checks
 * that the title and the start of the body text follow the stored language. The layout's own texts
 * stay when no row exists.
 */
package com.f3r.nutritionalsupplements;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Las pantallas suplementos y vitaminas, abiertas desde los botones de MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    private void comprobar(int idBoton, String titulo, String comienzo) throws Exception {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity pantalla = Ayuda.abrir(inicio, idBoton);
        assertEquals(titulo, ((TextView) pantalla.findViewById(R.id.lblTitul)).getText().toString());
        String texto = ((TextView) pantalla.findViewById(R.id.lblTexto)).getText().toString();
        // Only a prefix is compared; a text shorter than the expected start makes substring throw.
        assertEquals(comienzo, texto.substring(0, comienzo.length()));
        // Zero unclosed cursors across MainActivity's start and the screen's recogerIdioma.
        assertEquals(0, Ayuda.cursoresAbiertos());
    }

    @Test
    public void suplementosEnIngles() throws Exception {
        Ayuda.guardarIdioma(1);
        comprobar(R.id.btnSuplementos, "What are nutritional supplements?", "Nutritional supplements are");
    }

    @Test
    public void vitaminasEnIngles() throws Exception {
        Ayuda.guardarIdioma(1);
        comprobar(R.id.btnVitaminas, "What are vitamins?", "Vitamins are");
    }

    @Test
    public void sinIdiomaGuardadoSeQuedanLosTextosDelLayout() throws Exception {
        // No row, so moveToFirst fails in recogerIdioma and the Spanish texts of the vitaminas
        // layout stay.
        comprobar(R.id.btnVitaminas, "¿Qué son las vitaminas?", "Las vitaminas son");
    }
}
