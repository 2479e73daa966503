package app.power;

/** 12 V akü gerilimi sınıfı: okunamadı / geçersiz, düşük, iyi. */
public enum VoltageLevel {
    YOK,
    DUSUK,
    IYI
}
