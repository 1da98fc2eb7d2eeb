package com.f3r.nutritionalsupplements;

/**
 * Explains what vitamins are: the same screen as suplementos, with its own layout and strings.
 */
public class vitaminas extends suplementos {

    /**
     * These fields are set before onCreate, which reads pantalla and cadenas.
     */
    public vitaminas() {
        pantalla = R.layout.activity_vitaminas;
        cadenas = new int[]{R.string.tituloVitaminas, R.string.textoVitaminas,
                R.string.tituloVitaminasEN, R.string.textoVitaminasEN};
    }
}
