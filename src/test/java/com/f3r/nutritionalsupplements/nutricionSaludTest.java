/*
 * Opens nutricionSalud from MainActivity's nutrition button and checks its four group buttons: the
 * chosen one turns green, the rest gray, and two labels show that group's characteristics and
 * examples in the stored language. Expected texts are read through getString from resource ids, so
 * the tests check which resource is chosen, not its wording.
 */
package com.f3r.nutritionalsupplements;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class nutricionSaludTest {

    /**
     * Index order matters: elegir(pantalla, i) clicks GRUPOS[i], so indices 0 to 3 are groups A to
     * D.
     */
    private static final int[] GRUPOS = {R.id.btnGrupoA, R.id.btnGrupoB, R.id.btnGrupoC, R.id.btnGrupoD};

    private nutricionSalud abrir() throws Exception {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (nutricionSalud) Ayuda.abrir(inicio, R.id.btnNutricion);
    }

    private String texto(nutricionSalud pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private void comprobarGrupo(nutricionSalud pantalla, int caract, int ejemplos) {
        assertEquals(pantalla.getString(caract), texto(pantalla, R.id.lblCararcteristicas));
        assertEquals(pantalla.getString(ejemplos), texto(pantalla, R.id.lblEjemplos));
    }

    /** Pulsa el grupo i: se queda verde y los otros tres en gris. */
    private void elegir(nutricionSalud pantalla, int i) {
        pantalla.findViewById(GRUPOS[i]).performClick();
        // Every group is checked on each click, so a green left over from the previous choice also
        // fails.
        for (int j = 0; j < GRUPOS.length; j++) {
            ColorDrawable fondo = (ColorDrawable) pantalla.findViewById(GRUPOS[j]).getBackground();
            // Backgrounds are cast to ColorDrawable, which throws ClassCastException if a button
            // has any other background.
            assertEquals(Color.parseColor(i == j ? "#1E6418" : "#ADB0AD"), fondo.getColor());
        }
    }

    @Test
    public void enInglesCadaGrupoMuestraSusTextos() throws Exception {
        Ayuda.guardarIdioma(1);
        nutricionSalud pantalla = abrir();
        assertEquals("ABCD classification of sports supplements", texto(pantalla, R.id.lblTitul));
        assertEquals("Group B", ((Button) pantalla.findViewById(R.id.btnGrupoB)).getText().toString());
        // Before any click the labels already show group A.
        comprobarGrupo(pantalla, R.string.textoCaractGrupoAEN, R.string.ejemploGrupoAEN);

        elegir(pantalla, 1);
        comprobarGrupo(pantalla, R.string.textoCaractGrupoBEN, R.string.ejemploGrupoBEN);
        elegir(pantalla, 2);
        comprobarGrupo(pantalla, R.string.textoCaractGrupoCEN, R.string.ejemploGrupoCEN);
        elegir(pantalla, 3);
        comprobarGrupo(pantalla, R.string.textoCaractGrupoDEN, R.string.ejemploGrupoDEN);
        // Returning to index 0 checks that group A texts come back after the other groups, not
        // only that they are set once.
        elegir(pantalla, 0);
        comprobarGrupo(pantalla, R.string.textoCaractGrupoAEN, R.string.ejemploGrupoAEN);
        assertEquals(0, Ayuda.cursoresAbiertos());
    }

    @Test
    public void enEspanolUsaLosTextosEnEspanol() throws Exception {
        Ayuda.guardarIdioma(0);
        nutricionSalud pantalla = abrir();
        elegir(pantalla, 2);
        comprobarGrupo(pantalla, R.string.textoCaractGrupoC, R.string.ejemploGrupoC);
        assertEquals("Grupo A", ((Button) pantalla.findViewById(R.id.btnGrupoA)).getText().toString());
    }

    @Test
    public void sinIdiomaGuardadoSeQuedanLosTextosDelLayout() throws Exception {
        nutricionSalud pantalla = abrir();
        elegir(pantalla, 1);
        // Without a stored row the colors still move to B, but the labels keep group A's layout
        // texts.
        comprobarGrupo(pantalla, R.string.textoCaractGrupoA, R.string.ejemploGrupoA);
    }
}
