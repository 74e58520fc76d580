/*
 * An ImageIcon that also carries a separate raw image, so callers can keep the unscaled original
 * next to the scaled image it displays; the no-argument form starts with none.
 */
package no.callalia.syvelor.client.v2.div;

import java.awt.Image;

import javax.swing.ImageIcon;

public class ExtendedImageIcon extends ImageIcon{

    private Image rawImage;

    public ExtendedImageIcon(Image rawImage) {
        super(rawImage);
        this.rawImage = rawImage;
    }

    public ExtendedImageIcon() {
        super();
    }

    public Image getRawImage() {
        return rawImage;
    }

    public void setRawImage(Image rawImage2) {
        this.rawImage = rawImage2;
    }
}
