/*
 * Holds one public string constant, a Windows-style directory path.
 */
package com.brivitra.facepay.share;

/**
 * 商户的证书url
 */
public class CertificateUrl {
    public static final String WX_CERTIFICATE_URL="D:\\";


}
