<?xml version="1.0" encoding="UTF-8"?>
<!-- Rewrites library values written for aapt2 into a form that aapt v1 reads. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:template match="@*|node()">
        <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
    </xsl:template>
    <xsl:template match="id">
        <item type="id" name="{@name}"/>
    </xsl:template>
    <xsl:template match="macro|overlayable|staging-public-group|staging-public-group-final"/>
    <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
    <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]/@format"/>
</xsl:stylesheet>
